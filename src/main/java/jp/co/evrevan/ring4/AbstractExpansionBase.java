/*
 * Declares an empty abstract class with no fields or methods.
 */
package jp.co.evrevan.ring4;

public		abstract	class		AbstractExpansionBase
{
}
