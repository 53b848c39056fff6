// Stand-in for the fufeicommon library's login screen: a plain phone/code form. There is no sign-in service in this
// build, so logging in always fails and nobody is ever signed in.
package com.jk.fufeicommon.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class FufeiCommonLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("手机号登录");
        title.setTextSize(20);
        EditText phone = new EditText(this);
        phone.setHint("手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        EditText code = new EditText(this);
        code.setHint("验证码");
        code.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(v ->
                Toast.makeText(this, "登录服务不可用，暂时无法登录", Toast.LENGTH_SHORT).show());
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        root.addView(title);
        root.addView(phone);
        root.addView(code);
        root.addView(login);
        root.addView(back);
        setContentView(root);
    }
}
