/*
 * Checks step counting on the run page and on the home page using a simulated step counter sensor.
 * stepCounter adds the sensor and routes the app's bindService calls to a real StepService's
 * binder. step feeds one cumulative counter reading and drains the main looper so posted UI
 * updates land before the assertions.
 */
package com.tools.apptool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.hardware.*;
import android.widget.TextView;

import com.tools.apptool.custom.CirclePercentProgress;
import com.tools.apptool.databinding.ActivityToolRunBinding;
import com.tools.apptool.home.ToolsFragment;
import com.tools.apptool.step.service.StepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StepCountingTest {
    SensorManager sm = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);

    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /** Adds a step counter; bindService gets a real StepService's binder. */
    ServiceController<StepService> stepCounter() {
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        ServiceController<StepService> service = Robolectric.buildService(StepService.class).create();
        app.setComponentNameAndServiceForBindService(new ComponentName("", ""), service.get().onBind(null));
        return service;
    }

    void step(float value) {
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(new float[]{value}).build());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void stepPageAgreeShowsStepsSinceStartUntilItCloses() {
        ServiceController<StepService> service = stepCounter();
        ActivityController<ToolRunActivity> run = Robolectric.buildActivity(ToolRunActivity.class).setup();
        ToolRunActivity page = run.get();
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_agree).performClick();
        ActivityToolRunBinding b = page.getBinding();
        // Both animations must be running, and the run animation's composition must be loaded, by
        // the time the agree click returns, before any looper idling.
        assertTrue(b.runAnimation.isAnimating() && b.bottomAnimation.isAnimating() && b.runAnimation.getComposition() != null);
        ShadowLooper.idleMainLooper();
        assertEquals(StepService.class.getName(), shadowOf(page).getNextStartedService().getComponent().getClassName());
        assertEquals("开始记步", ShadowToast.getTextOfLatestToast());
        // Counts are relative to the first reading. 5000 is the baseline, so 5003 shows 3 and 5010
        // shows 10.
        step(5000);
        step(5003);
        assertEquals("运动步数: 3", b.stepCountText.getText().toString());
        step(5010);
        assertEquals("运动步数: 10", b.stepCountText.getText().toString());
        // Destroying the page must unbind its connection. After the service is unbound as well, a
        // reading of 5020 leaves the text at 10.
        run.pause().stop().destroy();
        assertTrue(app.getUnboundServiceConnections().contains(page.getServiceConnection()));
        service.unbind();
        step(5020);
        assertEquals("运动步数: 10", b.stepCountText.getText().toString());
    }

    @Test
    public void stepPageCancelClosesWithoutService() {
        ToolRunActivity page = Robolectric.buildActivity(ToolRunActivity.class).setup().get();
        // Cancelling the protocol dialog closes the page and starts no service.
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_cancel).performClick();
        assertTrue(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedService());
    }

    @Test
    public void homeStartShowsStepsAndRingAndUnbindsWhenClosed() {
        stepCounter();
        ActivityController<ToolsMainActivity> home = Robolectric.buildActivity(ToolsMainActivity.class).setup();
        ToolsMainActivity main = home.get();
        main.findViewById(R.id.startStep).performClick();
        ShadowLooper.idleMainLooper();
        TextView count = main.findViewById(R.id.stepCount);
        assertTrue(!main.findViewById(R.id.startStep).isShown() && count.isShown());
        assertEquals("0", count.getText().toString());
        assertEquals("开始记步", ShadowToast.getTextOfLatestToast());
        // Here 200 is the baseline, so 2700 gives 2500. The two-second idle lets later-posted
        // updates to the text and ring land, and 25 percent is the ring's value for those 2500
        // steps.
        step(200);
        step(2700);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("2500", count.getText().toString());
        assertEquals(25f, ((CirclePercentProgress) main.findViewById(R.id.circlePercentProgress)).getPercentage(), 0.01f);
        // The fragment is fetched before destroy, because its connection is the one that must
        // appear among the unbound connections afterwards.
        ToolsFragment fragment = (ToolsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        home.pause().stop().destroy();
        assertTrue(app.getUnboundServiceConnections().contains(fragment.getConnection()));
    }
}
