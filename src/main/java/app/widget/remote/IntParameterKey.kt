/*
 * Stateless ParameterKey subtype; instances differ only by their type.
 */
package app.widget.remote

class IntParameterKey : ParameterKey
