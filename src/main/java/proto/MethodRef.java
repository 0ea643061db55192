package proto;

/**
 * Subtype of ElementRef that declares no members of its own.
 */
public
interface MethodRef
  extends ElementRef
{
}
