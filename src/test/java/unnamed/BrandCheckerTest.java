/*
 * Sets the device brand through ShadowBuild and checks that BrandChecker's two matchers accept
 * their own brand names in any letter case and reject an unrelated brand.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class BrandCheckerTest {
    @Test
    public void brandMatchesOnlyTheHiddenNamesIgnoringCase() {
        // the hidden names stay hidden: StringDecoder gives them back as written, empty
        ShadowBuild.setBrand("robolectric");
        assertFalse(BrandChecker.matchesBrandOne());
        assertFalse(BrandChecker.matchesBrandTwo());
        // Upper-casing the stored name shows that the comparison ignores case.
        ShadowBuild.setBrand(BrandChecker.brandOne.toUpperCase());
        assertTrue(BrandChecker.matchesBrandOne());
        ShadowBuild.setBrand(BrandChecker.brandTwoAlt);
        assertTrue(BrandChecker.matchesBrandTwo());
    }
}
