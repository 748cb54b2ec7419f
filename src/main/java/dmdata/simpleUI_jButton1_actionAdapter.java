/*
 * Forwards Get button clicks to jButton1_actionPerformed on the simpleUI frame given to the
 * constructor.
 */
package dmdata;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class simpleUI_jButton1_actionAdapter implements ActionListener 
{
  private simpleUI adaptee;

  simpleUI_jButton1_actionAdapter(simpleUI adaptee) 
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) 
  {
    adaptee.jButton1_actionPerformed(e);
  }
}
