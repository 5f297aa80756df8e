package o;

/** What a {@link MethodFilter} knows of the class whose method it looks at. */
public interface FilterContext {
    /** The superclass's internal name, e.g. java/lang/Object. */
    String getSuperClassName();
}
