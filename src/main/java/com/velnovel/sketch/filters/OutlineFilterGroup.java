/*
 * Combines a w filter and a u filter built with 1.4 in one two-slot blend filter, using slot 0 and
 * slot 1, and links the blend to this group. down picks class e for the blend, otherwise class o.
 * The group has no slider overrides.
 */
package com.velnovel.sketch.filters;

import project.android.imageprocessing.a.f;
import project.android.imageprocessing.a.g;
import project.android.imageprocessing.a.a.e;
import project.android.imageprocessing.a.a.o;
import project.android.imageprocessing.a.b.u;
import project.android.imageprocessing.a.c.w;

public class OutlineFilterGroup extends f {
	public OutlineFilterGroup(boolean down){
        
    	w bwFilter = new w();
    	
    	u edgeFilter = new u(1.4f);
    	
    	g blendFilter;
    	
    	if (down) {
    		blendFilter = new e();
    	} else {
    		blendFilter = new o();
    	}
            
        bwFilter.a(blendFilter);
        edgeFilter.a(blendFilter);
        
        blendFilter.a(this);
        
        blendFilter.a(bwFilter, 0);
        blendFilter.a(edgeFilter, 1);
        
    	// Both source filters go to b and the blend goes to c.
    	b(bwFilter);
    	b(edgeFilter);
    	c(blendFilter);
	}
}
