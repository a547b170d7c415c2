// Stand-in for DataFixerUpper's MapCodec: only its type is used; nothing here encodes or decodes.
package com.mojang.serialization;

public abstract class MapCodec<A> {
}
