/*
 * Publishes a fixed table of named int constants for other code to read by name, with every value
 * assigned once in the static initializer rather than at each declaration. Because the fields are
 * blank finals set in that block, they are not compile-time constants: other classes read them at
 * run time, and the first such read triggers class initialization, which runs the block. Several
 * names here, such as emptySettings and appContext, also appear in the sibling ColorIds, MenuIds,
 * StringIds, StyleIds and TextIds classes with different values, so a reference must be qualified
 * by the right class.
 */
package lib.widget.res;

/**
 * Asks compilers and tools to suppress every warning category they recognize for this class, with
 * no effect at run time; final stops subclassing, and since no constructor is declared the
 * implicit public one still allows empty instances that carry no state.
 */
@SuppressWarnings("all")
public final class AttrIds
{
  static {
    // Java requires each blank static final below to be assigned exactly once before this block
    // ends, so a new field needs a new assignment here, and a missing or second assignment to the
    // same name fails to compile. No assignment reads another field, so the order of these lines
    // is free and need not match the declaration order.
    attr01 = 2130903926;
    attr02 = 2130904141;
    settingsHolder = 2130903048;
    progressListener = 2130903051;
    attr03 = 2130904098;
    attr04 = 2130904191;
    attr05 = 2130904130;
    attr06 = 2130904134;
    // emptySettings gets 2130903041 here, while ColorIds.emptySettings is 2131034399 and
    // TextIds.emptySettings is 2131689644, so the same name does not map to one shared number
    // across these classes.
    emptySettings = 2130903041;
    helper = 2130903848;
    attr07 = 2130904100;
    taskConfig = 2130903832;
    attr08 = 2130904102;
    attr09 = 2130904149;
    noOpCallback = 2130903858;
    downloadCallback = 2130903045;
    attr10 = 2130904203;
    attr11 = 2130904142;
    attr12 = 2130904115;
    attr13 = 2130904155;
    attr14 = 2130904147;
    attr15 = 2130904072;
    attr16 = 2130903870;
    attr17 = 2130903885;
    attr18 = 2130904146;
    attr19 = 2130904205;
    attr20 = 2130904091;
    attr21 = 2130904202;
    attr22 = 2130904093;
    // appContext is 2130903042 here but 2131034405 in ColorIds and 2131427554 in MenuIds; an
    // unqualified import of the wrong class silently yields a different number.
    appContext = 2130903042;
    attr23 = 2130904094;
    attr24 = 2130903882;
    attr25 = 2130904090;
    attr26 = 2130904143;
    attr27 = 2130904144;
    notifier = 2130903831;
    attr28 = 2130904125;
    attr29 = 2130904126;
    attr30 = 2130904083;
    attr31 = 2130903044;
    attr32 = 2130904133;
    attr33 = 2130903889;
    attr34 = 2130904199;
    attr35 = 2130904069;
    attr36 = 2130904197;
    attr37 = 2130904152;
    attr38 = 2130903868;
    attr39 = 2130904154;
    attr40 = 2130903919;
    eventBus = 2130903050;
    attr41 = 2130904118;
    attr42 = 2130904022;
    attr43 = 2130904148;
    attr44 = 2130903943;
    attr45 = 2130904111;
    configuration = 2130903049;
    taskListener = 2130903053;
    attr46 = 2130904204;
    attr47 = 2130903925;
    attr48 = 2130903915;
    attr49 = 2130904198;
    attr50 = 2130904140;
    cacheStore = 2130903056;
    attr51 = 2130903937;
    repository = 2130903046;
    attr52 = 2130903964;
    attr53 = 2130904119;
    attr54 = 2130903850;
    attr55 = 2130903881;
    attr56 = 2130903898;
    attr57 = 2130903895;
    attr58 = 2130904135;
    attr59 = 2130904103;
    attr60 = 2130904201;
    attr61 = 2130903927;
    attr62 = 2130904200;
    attr63 = 2130904190;
    attr64 = 2130904099;
    attr65 = 2130904092;
    attr66 = 2130904156;
    attr67 = 2130903965;
    attr68 = 2130903854;
    attr69 = 2130904214;
    errorHandler = 2130903852;
    attr70 = 2130903942;
    attr71 = 2130904024;
    attr72 = 2130904117;
    defaultSink = 2130903851;
    attr73 = 2130904145;
    attr74 = 2130904136;
    attr75 = 2130904137;
    networkListener = 2130903043;
    attr76 = 2130903891;
    attr77 = 2130904150;
    attr78 = 2130904139;
    attr79 = 2130903880;
    attr80 = 2130904189;
    attr81 = 2130904116;
    attr82 = 2130904138;
    attr83 = 2130904101;
    serviceLocator = 2130903047;
    attr84 = 2130903879;
    fileFactory = 2130903849;
    attr85 = 2130904023;
    attr86 = 2130904153;
    attr87 = 2130904151;
    attr88 = 2130903936;
    attr89 = 2130903888;
    appConfig = 2130903866;
    attr90 = 2130904124;
    attr91 = 2130903884;
    attr92 = 2130903938;
  }
  
  /**
   * Not a constant variable, since its value comes from the static block, so it cannot be used as
   * a switch case label or annotation element value, and callers pick up a changed number without
   * being recompiled themselves.
   */
  public static final int appConfig;
  
  public static final int appContext;
  
  public static final int attr01;
  
  public static final int attr02;
  
  public static final int attr03;
  
  public static final int attr04;
  
  public static final int attr05;
  
  public static final int attr06;
  
  public static final int attr07;
  
  public static final int attr08;
  
  public static final int attr09;
  
  public static final int attr10;
  
  public static final int attr11;
  
  public static final int attr12;
  
  public static final int attr13;
  
  public static final int attr14;
  
  public static final int attr15;
  
  public static final int attr16;
  
  public static final int attr17;
  
  public static final int attr18;
  
  public static final int attr19;
  
  public static final int attr20;
  
  public static final int attr21;
  
  public static final int attr22;
  
  public static final int attr23;
  
  public static final int attr24;
  
  public static final int attr25;
  
  public static final int attr26;
  
  public static final int attr27;
  
  public static final int attr28;
  
  public static final int attr29;
  
  public static final int attr30;
  
  public static final int attr31;
  
  public static final int attr32;
  
  public static final int attr33;
  
  public static final int attr34;
  
  public static final int attr35;
  
  public static final int attr36;
  
  public static final int attr37;
  
  public static final int attr38;
  
  public static final int attr39;
  
  public static final int attr40;
  
  public static final int attr41;
  
  public static final int attr42;
  
  public static final int attr43;
  
  public static final int attr44;
  
  public static final int attr45;
  
  public static final int attr46;
  
  public static final int attr47;
  
  public static final int attr48;
  
  public static final int attr49;
  
  public static final int attr50;
  
  public static final int attr51;
  
  public static final int attr52;
  
  public static final int attr53;
  
  public static final int attr54;
  
  public static final int attr55;
  
  public static final int attr56;
  
  public static final int attr57;
  
  public static final int attr58;
  
  public static final int attr59;
  
  public static final int attr60;
  
  public static final int attr61;
  
  public static final int attr62;
  
  public static final int attr63;
  
  public static final int attr64;
  
  public static final int attr65;
  
  public static final int attr66;
  
  public static final int attr67;
  
  public static final int attr68;
  
  public static final int attr69;
  
  public static final int attr70;
  
  public static final int attr71;
  
  public static final int attr72;
  
  public static final int attr73;
  
  public static final int attr74;
  
  public static final int attr75;
  
  public static final int attr76;
  
  public static final int attr77;
  
  public static final int attr78;
  
  public static final int attr79;
  
  public static final int attr80;
  
  public static final int attr81;
  
  public static final int attr82;
  
  public static final int attr83;
  
  public static final int attr84;
  
  public static final int attr85;
  
  public static final int attr86;
  
  public static final int attr87;
  
  public static final int attr88;
  
  public static final int attr89;
  
  public static final int attr90;
  
  public static final int attr91;
  
  public static final int attr92;
  
  public static final int cacheStore;
  
  public static final int configuration;
  
  public static final int defaultSink;
  
  public static final int downloadCallback;
  
  public static final int emptySettings;
  
  public static final int errorHandler;
  
  public static final int eventBus;
  
  public static final int fileFactory;
  
  public static final int helper;
  
  public static final int networkListener;
  
  public static final int noOpCallback;
  
  public static final int notifier;
  
  public static final int progressListener;
  
  public static final int repository;
  
  public static final int serviceLocator;
  
  public static final int settingsHolder;
  
  public static final int taskConfig;
  
  public static final int taskListener;
}
