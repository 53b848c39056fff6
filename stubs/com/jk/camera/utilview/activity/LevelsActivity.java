// Stand-in for the jk camera library's spirit level: tilt from the accelerometer, drawn as a bubble and shown as text.
package com.jk.camera.utilview.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.Locale;

public class LevelsActivity extends Activity implements SensorEventListener {
    private SensorManager sensors;
    private float tiltX, tiltY;
    private TextView value;
    private View level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("水平仪");
        sensors = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        value = new TextView(this);
        value.setTextSize(22);
        value.setPadding(32, 32, 32, 32);
        value.setText("等待加速度传感器…");
        level = new View(this) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas c) {
                float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.8f;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4);
                paint.setColor(Color.DKGRAY);
                c.drawCircle(cx, cy, r, paint);
                c.drawCircle(cx, cy, r / 8, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Math.abs(tiltX) < 1 && Math.abs(tiltY) < 1 ? Color.GREEN : Color.rgb(255, 170, 0));
                // The bubble rises to the high side: 45° of tilt reaches the rim.
                float bx = cx + Math.max(-1, Math.min(1, tiltX / 45)) * r;
                float by = cy - Math.max(-1, Math.min(1, tiltY / 45)) * r;
                c.drawCircle(bx, by, r / 8, paint);
            }
        };
        root.addView(value);
        root.addView(level, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor s = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (s != null) sensors.registerListener(this, s, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensors.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        tiltX = (float) Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
        tiltY = (float) Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
        value.setText(String.format(Locale.US, "X %.1f°  Y %.1f°", tiltX, tiltY));
        level.invalidate();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
