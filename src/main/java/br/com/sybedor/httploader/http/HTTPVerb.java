/*
 * Lists five HTTP request methods as enum constants, one per verb.
 */
package br.com.sybedor.httploader.http;

public enum HTTPVerb {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE,
}
