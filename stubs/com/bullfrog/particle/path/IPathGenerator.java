// Stand-in for the Particle library's path generator type (com.bullfrog.particle, not on Maven Central);
// the stand-in draws no particles, so it asks a path generator for nothing.
package com.bullfrog.particle.path;

public interface IPathGenerator {
}
