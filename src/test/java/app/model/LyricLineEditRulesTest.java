package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import ads.ToolConfig;

/**
 * The editor's line rules on the models, called the way the editor calls them: a new line lasts
 * ToolConfig's default and is split into syllables at once; editing its text rebuilds the
 * syllables; the karaoke text carries each syllable's length; a copied line owns its syllables.
 */
@RunWith(RobolectricTestRunner.class)
public class LyricLineEditRulesTest {

    @Test
    public void newLineIsSplitIntoEqualSyllables() {
        int playhead = 12000;
        LyricLine line = new LyricLine(playhead, playhead + ToolConfig.INSTANCE.getDefaultDurationAdd(), "la la land", new RectF());
        line.splitIntoSyllables();

        assertEquals(17000, line.getEndTime());
        assertEquals(3, line.getListSyl().size());
        assertEquals(1666, line.getListSyl().get(1).getStartTime());
        assertEquals("land ", line.getListSyl().get(2).getText());
        assertTrue(line.toAss(Effect.EffectType.SYL).endsWith(",karaoke,{\\k166}la {\\k166}la {\\k166}land {\\k0}"));
        assertEquals(14000, line.clampEnd(2000));
    }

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
