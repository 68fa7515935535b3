/*
 * Raw soft-key codes, compared before getGameAction mapping; never instantiated.
 */
package until;

public class KeyID {
  public static final byte KEY_EDIT = -5;
  public static final byte SOFT_LEFT = -6;
  public static final byte SOFT_RIGHT = -7;

  private KeyID() {
  }
}
