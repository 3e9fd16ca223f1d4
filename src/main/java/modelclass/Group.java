package modelclass;

/**
 * An OEM group of the application search list. Listexpandable only declares fields of this type.
 */
public class Group {
}
