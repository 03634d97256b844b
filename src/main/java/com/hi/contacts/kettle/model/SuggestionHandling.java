/*
 * Lists two suggestion-handling modes; getName gives TOP_SUGGESTION one label and every other
 * constant the second.
 */
package com.hi.contacts.kettle.model;

import org.eobjects.metamodel.util.HasName;

public enum SuggestionHandling implements HasName {

	TOP_SUGGESTION, SUGGESTIONS_AS_ROWS;

	@Override
	public String getName() {
		if (this == TOP_SUGGESTION) {
			return "Pick top suggestion";
		}
		return "Include suggestions as rows";
	}
}
