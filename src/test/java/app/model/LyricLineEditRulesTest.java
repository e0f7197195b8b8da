package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The editor's line rules on the models, called the way the editor calls them: editing a line's
 * text rebuilds its syllables, and a copied line owns its syllables.
 */
@RunWith(RobolectricTestRunner.class)
public class LyricLineEditRulesTest {

    @Test
    public void editedTextRebuildsSyllablesAndCopyOwnsThem() {
        LyricLine line = new LyricLine(0, 3000, "a b", new RectF());
        line.splitIntoSyllables();
        line.setText("one two three");
        line.setListSyl(new ArrayList<>());
        line.splitIntoSyllables();
        assertEquals(3, line.getListSyl().size());
        assertEquals(2000, line.getListSyl().get(2).getStartTime());

        LyricLine copy = line.copy();
        copy.getListSyl().get(0).setText("uno ");
        assertNotSame(line.getListSyl(), copy.getListSyl());
        assertEquals("one ", line.getListSyl().get(0).getText());
    }
}
