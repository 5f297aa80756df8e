/*
 * Interface for objects that store and return a createAutoCompleteTextView.
 */
package o;

public interface createImageView {
    void setSuggestions(createAutoCompleteTextView suggestions);

    createAutoCompleteTextView getSuggestions();
}
