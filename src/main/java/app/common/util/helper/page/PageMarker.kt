/*
 * Empty marker interface that declares no members.
 */
package app.common.util.helper.page

interface PageMarker {}
