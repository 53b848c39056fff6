// Stand-in for the fufeicommon library's plan picker and pay button. Plans come from the billing stand-in
// (FufeiCommonBilling); the pay button hands the chosen plan to PayViewCallback.clickPayButton.
package com.jk.fufeicommon.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jk.fufeicommon.bean.FufeiCommonPlanBean;
import java.util.ArrayList;
import java.util.List;

public class FufeiCommonPayView extends LinearLayout {
    public enum VipTypeCode { VIP, GUIDE }

    public interface PayViewCallback {
        void countdownEnd();

        void finishActivity();

        void getAgency(String agency);

        void login();

        void clickItem(FufeiCommonPlanBean.PlanData planData);

        void defaultItem(FufeiCommonPlanBean.PlanData planData);

        void clickPayButton(FufeiCommonPlanBean.PlanData planData);
    }

    private final LinearLayout planList;
    private final Button payButton;
    private final List<TextView> items = new ArrayList<>();
    private List<FufeiCommonPlanBean.PlanData> plans = new ArrayList<>();
    private FufeiCommonPlanBean.PlanData selected;
    private PayViewCallback callback;
    private FufeiCommonBuyInfoView buyInfoView;
    private VipTypeCode vipTypeCode = VipTypeCode.VIP;

    public FufeiCommonPayView(Context context) {
        this(context, null);
    }

    public FufeiCommonPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        planList = new LinearLayout(context);
        planList.setOrientation(HORIZONTAL);
        addView(planList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        payButton = new Button(context);
        payButton.setText("立即开通");
        payButton.setOnClickListener(v -> {
            if (selected != null && callback != null) callback.clickPayButton(selected);
        });
        addView(payButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPlans(FufeiCommonPlanBean bean) {
        plans = bean.data;
        planList.removeAllViews();
        items.clear();
        for (FufeiCommonPlanBean.PlanData plan : plans) {
            TextView item = new TextView(getContext());
            item.setText(plan.name + "\n" + plan.price);
            item.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                select(plan);
                if (callback != null) callback.clickItem(plan);
            });
            items.add(item);
            planList.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (!plans.isEmpty()) {
            select(plans.get(0));
            if (callback != null) callback.defaultItem(plans.get(0));
        }
    }

    private void select(FufeiCommonPlanBean.PlanData plan) {
        selected = plan;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setBackgroundColor(plans.get(i) == plan ? Color.parseColor("#FFE9C2") : Color.TRANSPARENT);
        }
        payButton.setText(plan.explain);
        if (buyInfoView != null) buyInfoView.show(plan);
    }

    public void setPayViewCallback(PayViewCallback callback) {
        this.callback = callback;
    }

    public void setBuyInfoView(FufeiCommonBuyInfoView view) {
        buyInfoView = view;
        if (selected != null) view.show(selected);
    }

    public void setVipTypeCode(VipTypeCode code) {
        vipTypeCode = code;
    }

    public VipTypeCode getVipTypeCode() {
        return vipTypeCode;
    }

    /** Shows a leave-now discount offer if there is one; this build has no discounts, so never. */
    public boolean checkShowDiscountsDialog() {
        return false;
    }

    public void release() {
        callback = null;
    }
}
