// Stand-in for the fufeicommon library's membership plan list and its plans.
package com.jk.fufeicommon.bean;

import java.util.ArrayList;
import java.util.List;

public class FufeiCommonPlanBean {
    public List<PlanData> data = new ArrayList<>();

    public static class PlanData {
        public String id;
        public String name;
        public String price;
        public String explain;

        public PlanData(String id, String name, String price, String explain) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.explain = explain;
        }
    }
}
