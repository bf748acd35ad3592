/*
 * SAXException raised for SVG parse errors, with a second constructor that keeps an underlying
 * exception as the cause.
 */
package svg.render;

import org.xml.sax.SAXException;

public final class SvgParseException extends SAXException
{
    public SvgParseException(final String s) {
        super(s);
    }
    
    public SvgParseException(final String s, final Exception ex) {
        super(s, ex);
    }
}
