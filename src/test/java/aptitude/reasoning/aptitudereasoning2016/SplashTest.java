/*
 * Checks the app's first screen: once set up under Robolectric, Splash starts MainActivity and
 * finishes itself.
 */
package aptitude.reasoning.aptitudereasoning2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aptitude.reasoning.aptitudereasoning2016.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start; the README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void withNoAdServedSplashOpensTheMainPageAndFinishes() {
        // The started intent and the finishing state are both read right after setup(), with no
        // looper idling, so the hand-off happens during start-up.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
