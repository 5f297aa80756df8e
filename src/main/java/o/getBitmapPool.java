/*
 * Supplies one shared marker annotation descriptor whose presence alone carries meaning; its type,
 * argument and source accessors all end by throwing IllegalStateException.
 */
package o;

import java.util.Map;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * Stateless singleton; only getFqName and toString work, and every other accessor throws.
 */
final
class getBitmapPool
implements
		AnnotationDescriptor
{
	
	
	
	/**
	 * Sole instance; the private constructor keeps callers from creating others.
	 */
	public static final
	getBitmapPool
		INSTANCE =
			new
			getBitmapPool();
	
	private
	getBitmapPool()
	{
		
	}
	
	
	
	
	@Override
	public
	FqName
	getFqName()
	{
		// Delegates to the interface's default implementation instead of computing a name here.
		return AnnotationDescriptor.DefaultImpls.getFqName(this);
	}
	
	
	/**
	 * Returns Void so callers can use it where a value is expected, but it never returns normally.
	 */
	private
	Void
	throwNoMethods()
	{
		throw
			new
			IllegalStateException
			(
				"No methods should be called on this"
				+ " descriptor. Only its presence matters"
			);
	}
	
	
	@Override
	public
	KotlinType
	getType()
	{
		this.throwNoMethods();
		// Unreachable because the helper always throws; Java still needs the non-void method to
		// end in a return or throw.
		throw null;
	}
	
	
	@Override
	public
	Map <Name, ConstantValue <?>>
	getAllValueArguments()
	{
		this.throwNoMethods();
		throw null;
	}
	
	
	@Override
	public
	SourceElement
	getSource()
	{
		this.throwNoMethods();
		throw null;
	}
	
	
	@Override
	public
	String
	toString()
	{
		// Fixed label shown whenever the descriptor is printed.
		return
			"[EnhancedType]";
	}
	
}
