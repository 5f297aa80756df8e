package o;

import org.bouncycastle.jcajce.util.BCJcaJceHelper;

/** The engines of the Bouncy Castle provider (Bouncy Castle's own helper). */
public class FileMovermoveFiles3 extends BCJcaJceHelper implements FileMoverdelete1 {
}
