// Stand-in for the jk camera library's compass screen: heading from the accelerometer and magnetic-field sensors,
// drawn as a dial and shown as text.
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

public class CompassActivity extends Activity implements SensorEventListener {
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private SensorManager sensors;
    private final float[] gravity = new float[3];
    private final float[] magnetic = new float[3];
    private boolean haveGravity, haveMagnetic;
    private float heading;
    private TextView value;
    private View dial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("指南针");
        sensors = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        value = new TextView(this);
        value.setTextSize(22);
        value.setPadding(32, 32, 32, 32);
        value.setText("等待方向传感器…");
        dial = new View(this) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas c) {
                float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.8f;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4);
                paint.setColor(Color.DKGRAY);
                c.drawCircle(cx, cy, r, paint);
                c.save();
                c.rotate(-heading, cx, cy);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(48);
                paint.setTextAlign(Paint.Align.CENTER);
                String[] marks = {"N", "E", "S", "W"};
                for (int i = 0; i < 4; i++) {
                    paint.setColor(i == 0 ? Color.RED : Color.BLACK);
                    c.drawText(marks[i], cx, cy - r + 60, paint);
                    c.rotate(90, cx, cy);
                }
                c.restore();
                paint.setColor(Color.RED);
                c.drawLine(cx, cy, cx, cy - r, paint);
            }
        };
        root.addView(value);
        root.addView(dial, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD}) {
            Sensor s = sensors.getDefaultSensor(type);
            if (s != null) sensors.registerListener(this, s, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensors.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            haveGravity = true;
        } else {
            System.arraycopy(event.values, 0, magnetic, 0, 3);
            haveMagnetic = true;
        }
        float[] r = new float[9];
        if (!haveGravity || !haveMagnetic || !SensorManager.getRotationMatrix(r, null, gravity, magnetic)) return;
        float[] orientation = new float[3];
        SensorManager.getOrientation(r, orientation);
        heading = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
        value.setText(String.format(Locale.US, "%s %.0f°", DIRECTIONS[Math.round(heading / 45) % 8], heading));
        dial.invalidate();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
