/*
 * Declares an empty class with no members or behaviour.
 */
package com.draronex.gratitudejournal.data.entries

class EntryTagCrossRefEntityExternalSyntheticBackport0
