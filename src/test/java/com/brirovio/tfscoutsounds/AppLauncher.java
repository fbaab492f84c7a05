package com.brirovio.tfscoutsounds;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.brirovio.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start (the README's start command): runs MainActivity in Robolectric, Android's
 * stand-in here, as Android starts it, on the phone's stand-in, and prints its board's titles.
 * Not a test: surefire's test names do not match it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() {
		Phone.setUp();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (ToggleButton button : buttons(activity.getWindow().getDecorView())) {
			System.out.println(button.getText());
		}
	}

	/** The toggle buttons under view, in board order. */
	public static List<ToggleButton> buttons(View view) {
		List<ToggleButton> buttons = new ArrayList<ToggleButton>();
		if (view instanceof ToggleButton) {
			buttons.add((ToggleButton) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				buttons.addAll(buttons(((ViewGroup) view).getChildAt(i)));
			}
		}
		return buttons;
	}
}
