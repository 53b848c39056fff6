// Stand-in for the fufeicommon library's "mine" (settings) page: a header, then the buttons its arguments ask for.
// "开通会员" posts MINE_GOVIP, each extra button posts MINE_BUTTON_CLICK with its id, on the default EventBus.
package com.jk.fufeicommon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.jk.fufeicommon.bean.FufeicommonMineButtonBean;
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog;
import com.jk.fufeicommon.event.FufeiCommonEventMessage;
import com.jk.fufeicommon.event.FufeiCommonEventbusCode;
import com.jk.fufeicommon.utils.FufeiCommonKFUtil;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public class FufeiCommonMineFragment extends Fragment {
    /**
     * @param showLogin   show a login button
     * @param showVip     show the "open membership" button
     * @param buttons     extra buttons, laid out in `columns` columns
     * @param title       header text ("" for the default)
     * @param showService show a customer-service button
     */
    public static FufeiCommonMineFragment getInstance(boolean showLogin, boolean showVip,
                                                      ArrayList<FufeicommonMineButtonBean> buttons, int columns,
                                                      String title, boolean showService) {
        Bundle args = new Bundle();
        args.putBoolean("showLogin", showLogin);
        args.putBoolean("showVip", showVip);
        args.putSerializable("buttons", buttons);
        args.putInt("columns", columns);
        args.putString("title", title);
        args.putBoolean("showService", showService);
        FufeiCommonMineFragment fragment = new FufeiCommonMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView header = new TextView(requireContext());
        String title = args.getString("title");
        header.setText(title == null || title.isEmpty() ? "我的" : title);
        header.setTextSize(20);
        root.addView(header);
        if (args.getBoolean("showLogin")) {
            root.addView(button("登录", v -> FufeiCommonLoginDialog.launchActivity(requireContext(), "settings")));
        }
        if (args.getBoolean("showVip")) {
            root.addView(button("开通会员", v ->
                    EventBus.getDefault().post(new FufeiCommonEventMessage<>(FufeiCommonEventbusCode.MINE_GOVIP))));
        }
        ArrayList<FufeicommonMineButtonBean> buttons = (ArrayList<FufeicommonMineButtonBean>) args.getSerializable("buttons");
        if (buttons != null && !buttons.isEmpty()) {
            GridLayout grid = new GridLayout(requireContext());
            grid.setColumnCount(Math.max(1, args.getInt("columns")));
            for (FufeicommonMineButtonBean bean : buttons) {
                grid.addView(button(bean.title, v -> EventBus.getDefault().post(
                        new FufeiCommonEventMessage<>(FufeiCommonEventbusCode.MINE_BUTTON_CLICK, bean.id))));
            }
            root.addView(grid);
        }
        if (args.getBoolean("showService")) {
            root.addView(button("联系客服", v -> FufeiCommonKFUtil.openCustom(requireContext())));
        }
        return root;
    }

    private Button button(String text, View.OnClickListener listener) {
        Button b = new Button(requireContext());
        b.setText(text);
        b.setOnClickListener(listener);
        return b;
    }
}
