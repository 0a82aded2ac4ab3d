/*
 * An unchecked exception type that carries no message and no cause.
 */
package com.draronex.gratitudejournal.presentation.billing

class BillingException : RuntimeException()
