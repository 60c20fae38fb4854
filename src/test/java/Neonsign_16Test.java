/*
 * Tests Neonsign_16 by playing its host's part: a Host object supplies parameters and a document
 * base and records status text and shown URLs, while an off-screen 300x60 RGB image receives every
 * paint and update. Each test builds signs through sign(), which merges parameters into the one
 * host map before init, so a later sign in the same test keeps earlier parameters unless they are
 * overwritten. Helpers read the image back: shows() finds an exact colour anywhere, glyph()
 * samples one character, and frames() turns one pass of a pattern into marks of lit and unlit
 * characters.
 */
import static org.junit.Assert.*;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Event;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.Test;

/** Drives Neonsign_16 as its host does, on a 300x60 panel; run under a display (xvfb-run). */
public class Neonsign_16Test {
    /**
     * Both the screen image and the sign get this size, so positions the sign computes map
     * one-to-one onto screen pixels.
     */
    static final int W = 300, H = 60;

    /** The host's part: hands in parameters and a document base, records status and jumps. */
    static class Host implements AppletStub, AppletContext {
        /**
         * JUnit makes a new test instance per test method, so this map starts empty in each test
         * but persists across sign() calls within one.
         */
        final Map<String, String> params = new HashMap<>();
        /**
         * Null until sign() sets the default, unless a test has already pointed it at a local
         * directory.
         */
        URL base;
        /**
         * Last text passed to showStatus.
         */
        String status;
        /**
         * Last URL passed to either showDocument, with the target ignored; null means no jump
         * happened.
         */
        URL shown;
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return base; }
        public URL getCodeBase() { return null; }
        public String getParameter(String name) { return params.get(name); }
        public AppletContext getAppletContext() { return this; }
        public void appletResize(int width, int height) {}
        public AudioClip getAudioClip(URL url) { return null; }
        /**
         * Loads from the given URL through the toolkit, so a backimg parameter reads a real file
         * relative to the base.
         */
        public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
        public Applet getApplet(String name) { return null; }
        public Enumeration<Applet> getApplets() { return null; }
        public void showDocument(URL url) { shown = url; }
        public void showDocument(URL url, String target) { shown = url; }
        public void showStatus(String text) { status = text; }
        public void setStream(String key, InputStream stream) {}
        public InputStream getStream(String key) { return null; }
        public Iterator<String> getStreamKeys() { return null; }
    }

    final Host host = new Host();
    final BufferedImage screen = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
    /**
     * All painting lands in screen; sign() sets this context's background, so any clearRect on g
     * fills with the sign's background colour.
     */
    final Graphics2D g = screen.createGraphics();

    /** Adds name/value parameters and creates and initialises a sign, as the host does. */
    Neonsign_16 sign(String... params) throws Exception {
        // Arguments are name/value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        for (int i = 0; i < params.length; i += 2) host.params.put(params[i], params[i + 1]);
        if (host.base == null) host.base = new URL("http://localhost/signs/");
        Neonsign_16 sign = new Neonsign_16();
        // The stub must be set before init, since Applet.getParameter reads through it.
        sign.setStub(host);
        // Size is set before init because the layout tests expect xp and yp centred within W and
        // H.
        sign.setSize(W, H);
        sign.init();
        g.setBackground(sign.getBackground());
        return sign;
    }

    void mouse(Neonsign_16 sign, int id) {
        // A single BUTTON1 click at (10,10), dispatched straight to the sign on the calling
        // thread.
        sign.dispatchEvent(new MouseEvent(sign, id, 0, 0, 10, 10, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * Only exact RGB matches count, so anti-aliased edge pixels of another shade are not found.
     */
    boolean shows(Color color) {
        for (int x = 0; x < W; x++)
            for (int y = 0; y < H; y++)
                if (screen.getRGB(x, y) == color.getRGB()) return true;
        return false;
    }

    /** The colour of character i on the screen: its first pixel off the background in the middle of its cell. */
    int glyph(Neonsign_16 sign, int i) {
        int w = sign.fm.charWidth(sign.chr[i]), bg = sign.bgclr.getRGB();
        // Scans the middle half of the cell: a width of 8 at xp 20 tests x from 22 to 25, from the
        // ascent above the baseline to the descent below it.
        for (int x = sign.xp[i] + w / 4; x < sign.xp[i] + w * 3 / 4; x++)
            for (int y = sign.yp[i] - sign.fm.getAscent(); y < sign.yp[i] + sign.fm.getDescent(); y++)
                if (screen.getRGB(x, y) != bg) return screen.getRGB(x, y);
        throw new AssertionError("no character " + i + " on the screen");
    }

    /** Paints, then runs update() until one pass of the pattern ends: per frame, '#' a lit character, '.' an unlit one. */
    String frames(String string, String pattern) throws Exception {
        Neonsign_16 sign = sign("string", string, "fontname", "Monospaced", "pattern", pattern);
        sign.paint(g);
        StringBuilder out = new StringBuilder();
        // The loop ends when colornum leaves 0, that is when the first pass ends and the colour
        // moves on; the cap of 200 frames stops a pattern that never does so.
        for (int n = 0; sign.colornum == 0 && n < 200; n++) {
            sign.update(g);
            out.append(n > 0 ? " " : "");
            // Any colour other than offclr counts as lit, so a dimmed gradient step still shows
            // '#'.
            for (int i = 0; i < sign.chr_length; i++) out.append(glyph(sign, i) == sign.offclr.getRGB() ? '.' : '#');
        }
        return out.toString();
    }

    @Test
    public void showsTheSignInARowOrAColumn() throws Exception {
        Neonsign_16 sign = sign("string", "iW", "fontname", "Serif", "fontstyle", "ITALIC", "fontsize", "30",
                "bgcolor", "0000FF", "offcolor", "FF0000", "shadow", "0,0,00FF00");
        assertEquals(new Font("Serif", Font.ITALIC, 30), sign.font);
        int i = sign.fm.charWidth('i'), w = sign.fm.charWidth('W'), ascent = sign.fm.getAscent();
        int line = ascent + sign.fm.getDescent();
        // The row is centred as one block: if 'i' is 5 wide and 'W' 20, xp is {(300-25)/2, 137+5}
        // = {137, 142}.
        assertArrayEquals(new int[] {(W - i - w) / 2, (W - i - w) / 2 + i}, sign.xp);
        // Both baselines sit at the ascent below the top of one centred line.
        assertArrayEquals(new int[] {(H - line) / 2 + ascent, (H - line) / 2 + ascent}, sign.yp);
        sign.paint(g);
        assertEquals(Color.blue.getRGB(), screen.getRGB(0, 0));
        assertTrue(shows(Color.red));
        // A shadow at offset 0,0 is drawn under the text and fully covered by it.
        assertFalse("the text covers a shadow that is not shifted", shows(Color.green));

        // String, font name and colours carry over from the first sign because the parameter map
        // persists.
        sign = sign("fontstyle", "BOLDITALIC", "fontsize", "12", "shadow", "3,4,00FF00", "direction", "V");
        assertEquals(Font.BOLD | Font.ITALIC, sign.font.getStyle());
        i = sign.fm.charWidth('i');
        w = sign.fm.charWidth('W');
        ascent = sign.fm.getAscent();
        line = ascent + sign.fm.getDescent();
        // In a column each character is centred on its own width, and lines stack one font height
        // apart.
        assertArrayEquals(new int[] {(W - i) / 2, (W - w) / 2}, sign.xp);
        assertArrayEquals(new int[] {(H - 2 * line) / 2 + ascent, (H - 2 * line) / 2 + ascent + line}, sign.yp);
        sign.paint(g);
        assertTrue(shows(Color.green));
    }

    @Test
    public void eachPatternLetterLightsOrDarkensFrameByFrame() throws Exception {
        // Each case pairs a pattern with the frames it draws on five characters, frames separated
        // by spaces.
        String[][] cases = {
            {"a", "#.... ##... ###.. ####. #####"},
            {"b", "....# ...## ..### .#### #####"},
            {"ec", "##### .#### ..### ...## ....# ....."},
            {"ed", "##### ####. ###.. ##... #.... ....."},
            {"ef", "##### ....."},
            {"g", "###.. .###. ..### ...## ....."},
            {"h", "..### .###. ###.. ##... ....."},
            {"ei", "##### ...## #...# ##... ###.. #####"},
            {"ej", "##### ##... #...# ...## ..### #####"},
            {"k", "....." + " #####".repeat(19)},
            {"el", "#####" + " #####".repeat(20)},
            {"m", "#.... ##... ###.. ####. #####"},
            {"n", "....# ...## ..### .#### #####"},
            {"oe", "..... ..... ..... ..... ..... #####"},
            {"x e", "..... ..... #####"},
        };
        // The pattern is the failure message, so a mismatch names the case.
        for (String[] c : cases) assertEquals(c[0], c[1], frames("MMMMM", c[0]));
        // With no pattern parameter only the first seven frames are fixed here.
        assertTrue(frames("MMMMM", null).startsWith("#.... ##... ###.. ####. ##### ##### #####"));
    }

    @Test
    public void eachPassOfThePatternLightsInTheNextColour() throws Exception {
        Neonsign_16 sign = sign("string", "MM", "pattern", "e");
        sign.paint(g);
        // With pattern "e" each update lights the next colour, wrapping from white back to red.
        Color[] cycle = {Color.red, Color.yellow, Color.green, Color.cyan, Color.blue, Color.magenta, Color.white, Color.red};
        for (Color color : cycle) {
            sign.update(g);
            assertEquals(color.getRGB(), glyph(sign, 1));
        }
    }

    @Test
    public void gradientsStepTheBrightnessInTwentieths() throws Exception {
        Neonsign_16 sign = sign("string", "MM", "pattern", "k");
        sign.paint(g);
        // Eleven updates bring character 0 to brightness 10/20 at hue 0.
        for (int n = 0; n <= 10; n++) sign.update(g);
        assertEquals(Color.HSBtoRGB(0, 1, 10 / 20f), glyph(sign, 0));
        sign = sign("pattern", "l");
        sign.paint(g);
        sign.update(g);
        // Pattern "l" starts at full red and dims by one twentieth per update, reaching 1/20 after
        // twenty updates.
        assertEquals(Color.red.getRGB(), glyph(sign, 0));
        for (int n = 1; n < 20; n++) sign.update(g);
        assertEquals(Color.HSBtoRGB(0, 1, 1 / 20f), glyph(sign, 0));
    }

    @Test
    public void flowsStayInsideShortStrings() throws Exception {
        // On one character "g" and "h" give a single dark frame, while "ei" and "ej" give two lit
        // ones.
        assertEquals(".", frames("M", "g"));
        assertEquals(".", frames("M", "h"));
        assertEquals("# #", frames("M", "ei"));
        assertEquals("# #", frames("M", "ej"));
        assertEquals("## ..", frames("MM", "g"));
        assertEquals("## ..", frames("MM", "h"));
        assertEquals("## .. ##", frames("MM", "ei"));
        assertEquals("## .. ##", frames("MM", "ej"));
    }

    @Test
    public void shadowPartsThatAreMissingKeepTheirDefaults() throws Exception {
        // Only the x offset is given, so y stays 0 and the colour gray.
        Neonsign_16 sign = sign("shadow", "2");
        assertEquals(2, sign.shx);
        assertEquals(0, sign.shy);
        assertEquals(Color.gray, sign.shclr);
        sign = sign("shadow", "2,5");
        assertEquals(5, sign.shy);
        assertEquals(Color.gray, sign.shclr);
    }

    @Test(expected = NumberFormatException.class)
    public void aColourThatIsNotHexStopsInit() throws Exception {
        // Colours are read as hex, and "red" is not hex, so init throws.
        sign("bgcolor", "red");
    }

    @Test
    public void drawsTheBackgroundImageScaledToThePanelOnceLoaded() throws Exception {
        File dir = Files.createTempDirectory("neonsign").toFile();
        // Only the bottom-right pixel is green; the rest stay black, the zero value of a new RGB
        // image.
        BufferedImage back = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        back.setRGB(1, 1, Color.green.getRGB());
        ImageIO.write(back, "png", new File(dir, "back.png"));
        host.base = dir.toURI().toURL();
        Neonsign_16 sign = sign("backimg", "back.png", "pattern", "e");
        // While the image is still loading, update leaves colornum at 0.
        sign.update(g);
        assertEquals("no command runs before the image has loaded", 0, sign.colornum);
        sign.mt.waitForID(0);
        sign.paint(g);
        // Stretched to 300x60, the green pixel covers the bottom-right corner and a black one the
        // top-left.
        assertEquals(Color.green.getRGB(), screen.getRGB(W - 1, H - 1));
        assertEquals(Color.black.getRGB(), screen.getRGB(0, 0));
        sign.update(g);
        assertEquals(1, sign.colornum);
    }

    @Test
    public void hoverShowsTheStatusAndLeavingClearsIt() throws Exception {
        Neonsign_16 sign = sign();
        mouse(sign, MouseEvent.MOUSE_ENTERED);
        assertEquals("Neonsign ver1.6", host.status);
        mouse(sign, MouseEvent.MOUSE_EXITED);
        assertEquals("", host.status);
        mouse(sign("jumpto", "news.html"), MouseEvent.MOUSE_ENTERED);
        assertEquals("Neonsign ver1.6 [Jump to news.html]", host.status);
    }

    @Test
    public void clickJumpsToTheUrlResolvedAgainstTheDocumentBase() throws Exception {
        mouse(sign("jumpto", "news.html"), MouseEvent.MOUSE_RELEASED);
        // The relative jumpto resolves against the document base set in sign().
        assertEquals(new URL("http://localhost/signs/news.html"), host.shown);
        assertEquals("Neonsign ver1.6 [OK! Jump to news.html]", host.status);
    }

    @Test
    public void clickMakesNoJumpWithoutAUrl() throws Exception {
        Neonsign_16 sign = sign();
        // postEvent returns whether the old-style handler took the event: without jumpto the
        // release is not handled.
        assertFalse("not handled", sign.postEvent(new Event(sign, Event.MOUSE_UP, null)));
        // A URL with an unknown protocol cannot be built, so the click is handled yet nothing is
        // shown.
        sign = sign("jumpto", "nosuch:news");
        assertTrue("handled", sign.postEvent(new Event(sign, Event.MOUSE_UP, null)));
        assertNull(host.shown);
    }

    @Test
    public void startRepaintsEverySleeptimeAndStopEndsIt() throws Exception {
        Neonsign_16 sign = sign("pattern", "e", "sleeptime", "20");
        Frame window = new Frame();
        window.add(sign);
        window.setSize(W, H);
        // The window must be visible so repaint requests reach update through AWT.
        window.setVisible(true);
        try {
            sign.start();
            // Taken before stop so the test can join the same thread afterwards.
            Thread thread = sign.neon;
            long deadline = System.currentTimeMillis() + 5000;
            while (sign.colornum == 0 && System.currentTimeMillis() < deadline) Thread.sleep(5);
            assertNotEquals("a frame was drawn", 0, sign.colornum);
            sign.stop();
            thread.join(1000);
            assertFalse(thread.isAlive());
            // An empty invokeAndWait drains repaints already queued, so colornum is settled before
            // being read; the second drain after 200 ms shows no frame came later.
            EventQueue.invokeAndWait(() -> {});
            int colornum = sign.colornum;
            Thread.sleep(200);
            EventQueue.invokeAndWait(() -> {});
            assertEquals(colornum, sign.colornum);
        } finally {
            // Disposing in finally frees the native window even when an assertion fails.
            window.dispose();
        }
    }
}
