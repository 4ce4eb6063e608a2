/*
 * Conversion contract: serialize must return values in columns() order, and deserialize reads them
 * back in that order.
 */
package me.LannoRen.tpl.oldstorage;

public interface Storable<OBJ> {

    String[] serialize(OBJ obj);
    OBJ deserialize(String[] data);
    String[] columns();

}
