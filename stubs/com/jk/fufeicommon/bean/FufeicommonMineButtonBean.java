// Stand-in for the fufeicommon library's "mine" page button: its id (posted with MINE_BUTTON_CLICK) and its title.
package com.jk.fufeicommon.bean;

import java.io.Serializable;

public class FufeicommonMineButtonBean implements Serializable {
    public String id;
    public String title;

    public FufeicommonMineButtonBean(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
