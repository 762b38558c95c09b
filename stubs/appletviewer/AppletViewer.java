/* Stand-in for the browser's applet support, which Java 17 no longer has. */
package appletviewer;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Shows the applet class that its argument names in a window:
 * java appletviewer.AppletViewer APPLETCLASS
 */
public class AppletViewer
{
    public static void main(String[] args) throws Exception
    {
        // Takes a class name, where the JDK tool read HTML pages.
        final Applet applet = (Applet)Class.forName(args[0]).getDeclaredConstructor().newInstance();
        final Frame frame = new Frame(args[0]);
        frame.add(applet);
        frame.setSize(300, 100);
        frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent event)
            {
                applet.stop();
                applet.destroy();
                frame.dispose();
            }
        });
        applet.init();
        applet.start();
        frame.setVisible(true);
    }
}
