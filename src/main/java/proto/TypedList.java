/*
 * ArrayList of ProtoArgument elements that also acts as a ProtoList. contains, indexOf,
 * lastIndexOf and remove first test the argument's type. Any other object, e.g. a String, gets
 * false or -1 without a list search.
 */
package proto;

import java.util.ArrayList;

import proto.ProtoArgument;

public final class TypedList<E extends ProtoArgument> extends ArrayList<E> implements ProtoList
{
  public TypedList(int initialCapacity)
  {
    super(initialCapacity);
  }

  @Override
  public boolean contains(Object o)
  {
    return o instanceof ProtoArgument && super.contains((ProtoArgument) o);
  }

  @Override
  public int indexOf(Object o)
  {
    return o instanceof ProtoArgument ? super.indexOf((ProtoArgument) o) : -1;
  }

  @Override
  public int lastIndexOf(Object o)
  {
    return o instanceof ProtoArgument ? super.lastIndexOf((ProtoArgument) o) : -1;
  }

  @Override
  public boolean remove(Object o)
  {
    return o instanceof ProtoArgument && super.remove((ProtoArgument) o);
  }
}
