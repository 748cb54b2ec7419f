/*
 * Forwards the window's windowClosed event to this_windowClosed on the given simpleUI frame.
 */
package dmdata;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class simpleUI_this_windowAdapter extends WindowAdapter 
{
  private simpleUI adaptee;

  simpleUI_this_windowAdapter(simpleUI adaptee) 
  {
    this.adaptee = adaptee;
  }
  public void windowClosed(WindowEvent e) 
  {
    adaptee.this_windowClosed(e);
  }
}
