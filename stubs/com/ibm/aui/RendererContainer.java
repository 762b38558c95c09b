/* Stand-in for the missing framework (com.ibm.aui): just what this project calls. */
package com.ibm.aui;

/**
 * Where an application's panels are shown; in this stand-in every panel of a user shows in
 * the one page of that user's RendererFactory.
 */
public class RendererContainer
{
}
