// Stand-in for the fufeicommon library's billing service (there is no payment backend here). It offers fixed plans
// and always answers UNPAID; only a test may flip the answer, through setPaidForTest.
package com.jk.fufeicommon.utils;

import com.jk.fufeicommon.bean.FufeiCommonPlanBean;

public class FufeiCommonBilling {
    private static boolean paid;

    /** For tests only: makes the billing service answer PAID (true) or UNPAID (false). */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    public static boolean isPaid() {
        return paid;
    }

    public static FufeiCommonPlanBean plans() {
        FufeiCommonPlanBean bean = new FufeiCommonPlanBean();
        bean.data.add(new FufeiCommonPlanBean.PlanData("year", "年度会员", "¥68", "立即开通 ¥68/年"));
        bean.data.add(new FufeiCommonPlanBean.PlanData("month", "月度会员", "¥18", "立即开通 ¥18/月"));
        bean.data.add(new FufeiCommonPlanBean.PlanData("life", "永久会员", "¥98", "立即开通 ¥98 永久"));
        return bean;
    }
}
