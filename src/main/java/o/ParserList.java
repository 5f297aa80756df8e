package o;

import java.util.Enumeration;
import java.util.Vector;

public class ParserList extends DownsampleStrategyNone {
    private Vector parsers;

    public Vector getParsers() {
        // This is the internal vector itself, so changes through it affect this list.
        return this.parsers;
    }

    public static ParserList from(Object obj) {
        // Returns an existing ParserList unchanged, null for null, and otherwise converts the
        // object.
        if (obj instanceof ParserList) {
            return (ParserList) obj;
        }
        if (obj != null) {
            return new ParserList(adjustTargetDensityForError.getInstance(obj));
        }
        return null;
    }

    @Override // o.DownsampleStrategyNone
    public Downsampler createDownsampler() {
        DefaultImageHeaderParserReader defaultImageHeaderParserReader = new DefaultImageHeaderParserReader();
        Enumeration elements = this.parsers.elements();
        while (elements.hasMoreElements()) {
            // Every element must be a ViewAnimationFactoryConcreteViewTransitionAnimationFactory.
            // The Vector constructor does not check this, so other types fail here with
            // ClassCastException.
            defaultImageHeaderParserReader.add((ViewAnimationFactoryConcreteViewTransitionAnimationFactory) elements.nextElement());
        }
        return new fixMarkLimit(defaultImageHeaderParserReader);
    }

    private ParserList(adjustTargetDensityForError extIdentifier) {
        this.parsers = new Vector();
        Enumeration elements = extIdentifier.getObjects();
        while (elements.hasMoreElements()) {
            this.parsers.addElement(ViewAnimationFactoryConcreteViewTransitionAnimationFactory.getInstance(adjustTargetDensityForError.getInstance(elements.nextElement())));
        }
    }

    public ParserList(Vector vector) {
        // Copies the elements into a new vector, so later changes to the argument do not show
        // here.
        this.parsers = new Vector();
        Enumeration elements = vector.elements();
        while (elements.hasMoreElements()) {
            this.parsers.addElement(elements.nextElement());
        }
    }
}
