/*
 * Chains an ad stage built with 0.32 into an h stage holding two three-component colours, which
 * then passes to this group. The ad stage goes to b and the h stage to c. No settings are
 * overridden.
 */
package com.velnovel.sketch.filters;

import project.android.imageprocessing.a.b.h;
import project.android.imageprocessing.a.c.ad;
import project.android.imageprocessing.a.f;

public class DuotoneFilter extends f{

	public DuotoneFilter()
	{
		ad gray = new ad(0.32f);
        float[] firstColour = new float[3];
        firstColour[0] = 0.0f;
        firstColour[1] = 0.0f;
        firstColour[2] = 0.9f;
        float[] secondColour = new float[3];
        secondColour[0] = 0.9f;
        secondColour[1] = 0.9f;
        secondColour[2] = 0.9f;
        h dual = new h(firstColour, secondColour);
        gray.a(dual);
        dual.a(this);

		b(gray);
		c(dual);
	}
}
