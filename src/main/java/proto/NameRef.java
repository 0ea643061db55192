package proto;

/**
 * Subtype of ProtoType that declares no members of its own.
 */
public
interface NameRef
  extends ProtoType
{
}
