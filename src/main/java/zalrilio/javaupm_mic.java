/*
 * Declares an empty public class with no members.
 */
package zalrilio;

public class javaupm_mic {

    
}
