package o;

public class setParentFragmentHint extends DownsampleStrategyNone implements getInt32 {
  DefaultImageHeaderParserReaderEndOfFileException source;

  @Override
  public Downsampler getDownsampler() {
    return source.getDownsampler();
  }

  public boolean hasDimensions() {
    return source instanceof getDimensions;
  }

  /**
   * Tagged sources switch on tag number; tag 4 always yields a zero strategy rather than
   * converting the source.
   */
  public DownsampleStrategyAtMost getAtMostStrategy() {
    if (source instanceof getDimensions) {
      getDimensions gmsBaseObject = (getDimensions) source;
      switch (gmsBaseObject.getTagNumber()) {
        case 1:
          return removeChildRequestManagerFragment.getInstance(gmsBaseObject, false).getAtMostStrategy();
        case 2:
          return toFragment(gmsBaseObject).asAtMostStrategy();
        case 3:
          return RequestManagerRetriever.getInstance(gmsBaseObject, false).toAtMostStrategy();
        case 4:
          return new DownsampleStrategyAtMost(0L);
      }
      // The constructors here only create tags 1 to 4; any other tag is rejected.
      throw new IllegalStateException("unknown tag");
    } else {
      return addChildRequestManagerFragment.getInstance(source).toAtMostStrategy();
    }
  }

  /**
   * Rebuilds the typed object from its tag; these numbers must stay matched to the constructors
   * below.
   */
  public DefaultImageHeaderParserReaderEndOfFileException getSource() {
    if (source instanceof getDimensions) {
      getDimensions gmsBaseObject = (getDimensions) source;
      switch (gmsBaseObject.getTagNumber()) {
        case 1:
          return removeChildRequestManagerFragment.getInstance(gmsBaseObject, false);
        case 2:
          return toFragment(gmsBaseObject);
        case 3:
          return RequestManagerRetriever.getInstance(gmsBaseObject, false);
        case 4:
          return getRequestManagerTreeNode.getInstance(gmsBaseObject, false);
      }
      throw new IllegalStateException("unknown tag");
    } else {
      return addChildRequestManagerFragment.getInstance(source);
    }
  }

  private RequestManagerFragment toFragment(getDimensions gmsBaseObject) {
    // Tag 2 keeps the source's explicit flag, while tags 1, 3 and 4 pass false.
    return RequestManagerFragment.getInstance(gmsBaseObject, gmsBaseObject.isExplicit());
  }

  /**
   * Null and existing instances are returned unchanged; any type not checked here throws.
   */
  public static setParentFragmentHint wrap(Object gmsBaseObject) {
    if (gmsBaseObject == null || gmsBaseObject instanceof setParentFragmentHint) {
      return (setParentFragmentHint) gmsBaseObject;
    }
    if (gmsBaseObject instanceof adjustTargetDensityForError) {
      return new setParentFragmentHint((adjustTargetDensityForError) gmsBaseObject);
    }
    if (gmsBaseObject instanceof getDimensions) {
      return new setParentFragmentHint((getDimensions) gmsBaseObject);
    }
    throw new IllegalArgumentException(
        "unknown object in factory: " + gmsBaseObject.getClass().getName());
  }

  /**
   * The tag numbers set by these constructors are what getSource and getAtMostStrategy switch on.
   */
  public setParentFragmentHint(RequestManagerRetriever obj) {
    this.source = new TransformationUtils(false, 3, obj);
  }

  public setParentFragmentHint(getRequestManagerTreeNode obj) {
    this.source = new TransformationUtils(false, 4, obj);
  }

  /**
   * Stored as is, without a tag wrapper.
   */
  public setParentFragmentHint(addChildRequestManagerFragment obj) {
    this.source = obj;
  }

  public setParentFragmentHint(removeChildRequestManagerFragment obj) {
    this.source = new TransformationUtils(false, 1, obj);
  }

  public setParentFragmentHint(RequestManagerFragment obj) {
    this.source = new TransformationUtils(false, 2, obj);
  }

  public setParentFragmentHint(Downsampler downsampler) {
    this.source = downsampler;
  }
}
