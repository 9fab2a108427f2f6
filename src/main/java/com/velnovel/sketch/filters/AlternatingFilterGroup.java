/*
 * Builds a chain of two same-class filters per brush, each pair's class picked at random, running
 * from an input filter through every brush filter to this group. The input filter is passed to b
 * and the final brush filter to c. The brush filters in between are joined only through a calls.
 */
package com.velnovel.sketch.filters;

import com.velnovel.sketch.Brush;

import java.util.Random;

import project.android.imageprocessing.a.f;
import project.android.imageprocessing.a.c.a_2;
import project.android.imageprocessing.a.c.q;
import project.android.imageprocessing.a.c.w;

public class AlternatingFilterGroup extends f {
	public AlternatingFilterGroup(Brush[] brushes) {

		w inputFilter = new w();

		a_2[] brushFilters = new a_2[brushes.length * 2];
		Random generator = new Random();

		for (int i = 0; i < brushes.length; i++) {
			// nextInt(2) yields 0 or 1 with equal odds, so each brush gets either two a_2 or two q
			// filters. The Random is unseeded, so the mix changes on every construction.
			int r = generator.nextInt(2);
			if (r == 0) {
				brushFilters[i * 2] = new a_2(brushes[i].getCenter(),
						brushes[i].getRadius(), brushes[i].getOuterRadius(),
						1.0f);
				brushFilters[i * 2 + 1] = new a_2(brushes[i].getCenter(),
						brushes[i].getRadius(), brushes[i].getOuterRadius(),
						1.0f);

			} else {
				brushFilters[i * 2] = new q(brushes[i].getCenter(),
						brushes[i].getRadius(), brushes[i].getOuterRadius(),
						1.0f);
				brushFilters[i * 2 + 1] = new q(brushes[i].getCenter(),
						brushes[i].getRadius(), brushes[i].getOuterRadius(),
						1.0f);
			}

			// With two brushes the link order is input to 0, 0 to 1, then 1 to 2 and 2 to 3. Index
			// i*2-1 is the previous brush's second filter.
			if (i == 0) {
				inputFilter.a(brushFilters[0]);
				brushFilters[0].a(brushFilters[1]);
			} else {
				brushFilters[i * 2 - 1].a(brushFilters[i * 2]);
				brushFilters[i * 2].a(brushFilters[i * 2 + 1]);
			}
		}
		
		// brushes must be non-empty: with zero brushes lastIndex is -1 and the array access
		// throws.
		int lastIndex = brushFilters.length - 1;
		brushFilters[lastIndex].a(this);

		b(inputFilter);
		c(brushFilters[lastIndex]);

	}
}
