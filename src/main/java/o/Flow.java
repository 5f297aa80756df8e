/*
 * Declares three operations over ConstraintLayout's core widget model: apply to a whole container,
 * apply to one widget, and reset.
 */
package o;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public interface Flow {
    void applyToContainer(ConstraintWidgetContainer constraintWidgetContainer);

    void applyToWidget(ConstraintWidget constraintWidget);

    void reset();
}
