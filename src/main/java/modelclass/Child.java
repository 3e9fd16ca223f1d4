package modelclass;

/**
 * A model row of the application search list. Listexpandable and Expandableadapter only declare
 * fields of this type.
 */
public class Child {
}
