/*
 * Holds twenty-four named int constants, each assigned once in the static initializer, which runs
 * on the first read of any field from another class. Because they are blank finals rather than
 * constant expressions, readers fetch the values at run time instead of copying them in at compile
 * time.
 */
package lib.widget.res;

@SuppressWarnings("all")
public final class DrawableIds
{
  static {
    // Every field below needs exactly one assignment in this block; leaving one out or assigning
    // it twice is a compile error, and the line order has no effect.
    resIdA = 2131231008;
    resIdB = 2131231357;
    resIdC = 2131231356;
    resIdD = 2131231369;
    resIdE = 2131231060;
    resIdF = 2131231009;
    resIdG = 2131231353;
    resIdH = 2131231011;
    resIdI = 2131231371;
    resIdJ = 2131231065;
    resIdK = 2131231064;
    resIdL = 2131231067;
    resIdM = 2131231068;
    resIdN = 2131231061;
    resIdO = 2131231363;
    resIdP = 2131231368;
    resIdQ = 2131231366;
    resIdR = 2131231364;
    resIdS = 2131231010;
    resIdT = 2131231062;
    resIdU = 2131231362;
    resIdV = 2131231370;
    buttonBg = 2131231066;
    bannerIcon = 2131231063;
  }
  
  public static final int bannerIcon;
  
  public static final int buttonBg;
  
  public static final int resIdA;
  
  public static final int resIdB;
  
  public static final int resIdC;
  
  public static final int resIdD;
  
  public static final int resIdE;
  
  public static final int resIdF;
  
  public static final int resIdG;
  
  public static final int resIdH;
  
  public static final int resIdI;
  
  public static final int resIdJ;
  
  public static final int resIdK;
  
  public static final int resIdL;
  
  public static final int resIdM;
  
  public static final int resIdN;
  
  public static final int resIdO;
  
  public static final int resIdP;
  
  public static final int resIdQ;
  
  public static final int resIdR;
  
  public static final int resIdS;
  
  public static final int resIdT;
  
  public static final int resIdU;
  
  public static final int resIdV;
}
