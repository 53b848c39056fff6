// Stand-in for NewbieGuide's GuidePage: one guide screen, its highlights (a view or a window rect, each with a hint
// layout) and its enter and exit animations.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    /** Each highlight: a View or a RectF, then its RelativeGuide. */
    public final List<Object[]> highLights = new ArrayList<>();
    public Animation enterAnimation, exitAnimation;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, RelativeGuide guide) {
        highLights.add(new Object[]{view, guide});
        return this;
    }

    /** rect in window coordinates, e.g. from getGlobalVisibleRect. */
    public GuidePage addHighLight(RectF rect, RelativeGuide guide) {
        highLights.add(new Object[]{rect, guide});
        return this;
    }

    public GuidePage setEnterAnimation(Animation a) {
        enterAnimation = a;
        return this;
    }

    public GuidePage setExitAnimation(Animation a) {
        exitAnimation = a;
        return this;
    }
}
