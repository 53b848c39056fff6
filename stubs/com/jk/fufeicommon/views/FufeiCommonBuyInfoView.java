// Stand-in for the fufeicommon library's purchase-info line: shows what the selected plan costs.
package com.jk.fufeicommon.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import com.jk.fufeicommon.bean.FufeiCommonPlanBean;

public class FufeiCommonBuyInfoView extends AppCompatTextView {
    public FufeiCommonBuyInfoView(Context context) {
        super(context);
    }

    public FufeiCommonBuyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void show(FufeiCommonPlanBean.PlanData plan) {
        setText(plan.name + " " + plan.price);
    }
}
