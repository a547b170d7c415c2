// Stand-in for Minecraft's fixed-size list: clear refills it with the empty value.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike Minecraft's list, neither the empty value nor a set element is checked for null.
 */
public class class_2371<E> extends AbstractList<E> {
    private final List<E> elements;
    private final E empty;

    private class_2371(int size, E empty) {
        this.elements = new ArrayList<>(Collections.nCopies(size, empty));
        this.empty = empty;
    }

    public static <E> class_2371<E> method_10213(int size, E empty) {
        return new class_2371<>(size, empty);
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public E set(int index, E element) {
        return elements.set(index, element);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void clear() {
        Collections.fill(elements, empty);
    }
}
