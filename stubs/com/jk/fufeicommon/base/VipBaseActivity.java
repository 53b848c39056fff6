// Stand-in for the fufeicommon library's membership-page base: shows the billing stand-in's plans in the pay view and
// pays through FufeiCommonBilling, which answers UNPAID (so paySuccess() runs only when a test has set it paid).
package com.jk.fufeicommon.base;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.jk.fufeicommon.bean.FufeiCommonPlanBean;
import com.jk.fufeicommon.utils.FufeiCommonBilling;
import com.jk.fufeicommon.views.FufeiCommonPayView;
import org.greenrobot.eventbus.EventBus;

public abstract class VipBaseActivity extends AppCompatActivity {
    /** Pay channel reported by the pay view. */
    public String mAgency = "";
    private FufeiCommonPayView payView;
    private String statisticsFatherNode = "";

    /** The subclass sets its content view here; the returned id, if not 0, is used as the layout. */
    public abstract int setContentViewId();

    public abstract void init();

    public abstract void paySuccess();

    /** Which success notice to show after paying: 1 a dialog-style long toast, otherwise a short toast. */
    public abstract int setPaySuccessDialogType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = setContentViewId();
        if (layout != 0) setContentView(layout);
        EventBus.getDefault().register(this);
        init();
        refreshPlanList();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setMAgency(String agency) {
        mAgency = agency;
    }

    public void setPayView(FufeiCommonPayView view) {
        payView = view;
    }

    public void setWebview(WebView webView) {
        webView.loadDataWithBaseURL(null, "<html><body><h4>会员服务说明</h4><p>开通会员后可使用全部水印模板、"
                + "视频水印、拼图及工具功能。会员在有效期内有效，到期后需重新开通。</p></body></html>",
                "text/html", "utf-8", null);
    }

    public void setStatisticsFatherNode(String node) {
        statisticsFatherNode = node;
    }

    public void refreshPlanList() {
        if (payView != null) payView.setPlans(FufeiCommonBilling.plans());
    }

    public void pay(FufeiCommonPlanBean.PlanData plan) {
        if (FufeiCommonBilling.isPaid()) {
            Toast.makeText(this, "支付成功", setPaySuccessDialogType() == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            paySuccess();
        } else {
            Toast.makeText(this, "支付未完成：" + plan.name, Toast.LENGTH_SHORT).show();
        }
    }

    public void restorePurchase() {
        if (FufeiCommonBilling.isPaid()) paySuccess();
        else Toast.makeText(this, "暂未查询到会员信息", Toast.LENGTH_SHORT).show();
    }
}
