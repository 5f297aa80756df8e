/*
 * Runtime type-use qualifier under ParentQualifier and the default for its hierarchy. It applies
 * to string literals and exception parameters and is the upper bound for packages and primitive
 * types.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@java.lang.annotation.Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@ForLiterals(kind = LiteralSort.STRING)
@HasSupertype(value = ParentQualifier.class)
@UpperBoundForTypes(types = {TypeSort.PACKAGE, TypeSort.INT, TypeSort.BOOLEAN, TypeSort.CHAR, TypeSort.DOUBLE, TypeSort.FLOAT, TypeSort.LONG, TypeSort.SHORT, TypeSort.BYTE})
@HierarchyDefault
@DefaultAtLocation(location = UseLocation.EXCEPTION_PARAMETER)
public @interface NonNullQualifier {
}
